#!/usr/bin/env bash
# Unpacks each copied AAR into <target>/aars/<name>/ (its res rewritten so that Debian's aapt v1 takes it)
# and merges the classes of every AAR and jar into <target>/classes. Usage: merge.sh <target dir>
set -euo pipefail
target=$1
unz() { unzip -q -o "$1" -d "$2" -x "META-INF/*" || [ $? -eq 11 ]; }  # 11: nothing but META-INF
out=$target/classes; aars=$target/aars
rm -rf "$aars"; mkdir -p "$aars" "$out"
shopt -s nullglob
for f in "$target"/deps/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$aars/$n"; unzip -q -o "$f" -d "$aars/$n"
  case "$n" in *materialedittext*) ;; *) [ -f "$aars/$n/classes.jar" ] && unz "$aars/$n/classes.jar" "$out" ;; esac
  for j in "$aars/$n"/libs/*.jar; do unz "$j" "$out"; done
  res=$aars/$n/res
  [ -d "$res" ] || continue
  for d in "$res"/*-v3[1-9]* "$res"/*-v[4-9][0-9]*; do rm -rf "$d"; done
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s/(<declare-styleable.*?<\/declare-styleable>)/my $s=$1; $s=~s{(<attr\b[^>]*name="android:[^>]*>)}{my $t=$1; $t=~s{\s+format="[^"]*"}{}; $t}ge; $s/gse;
  '
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
done
for j in "$target"/deps/*.jar; do unz "$j" "$out"; done
find "$out" -name module-info.class -delete
# a jar that ships sources instead of classes (daimajia androidanimations): the app compiles them
rm -rf "$target/java-src"; mkdir -p "$target/java-src"
(cd "$out" && find . -name '*.java' -exec cp --parents {} ../java-src/ \; -delete)
