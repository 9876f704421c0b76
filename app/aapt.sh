#!/usr/bin/env bash
# Makes R.java (the app's and each library's package, final ids) and target/resources.ap_ with Debian's aapt
# from src/main/res and the res of the AARs that ../libs unpacked.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd); root=$app/..; target=$app/target; aars=$root/libs/target/aars
gen=$target/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen"
args=(-S "$root/src/main/res"); pkgs=()
for d in "$aars"/com.google.android.material.* $(ls -d "$aars"/* | grep -v com.google.android.material); do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
