/*
 * Holds one vault file's name, path, size, timing and MIME type, and classifies the file by
 * searching the MIME type for substrings such as "image", "pdf" or "spreadsheetml".
 * imageDocumentDefault runs those checks in a fixed order and returns the icon of the first match,
 * or ic_file_new when none match. isFile counts everything except photos and videos, so audio and
 * documents are files.
 */
package calculator.andromobailapps.vault.hide.model;

import calculator.andromobailapps.vault.hide.R;

public class FileVault {
    private String fileName;
    /**
     * Starts empty rather than null, so every type check is false; the name fallbacks in isWord
     * and isPowerpoint are used only once the MIME type is set to null.
     */
    private String mimeType ="";
    private long size;
    private String path;
    private String duration;
    private long lastModified;
    /**
     * Starts as the document icon; imageDocumentDefault computes its icon separately and does not
     * read this field.
     */
    private Integer imageDefault = R.drawable.ic_document;
    private int type;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public Integer getImageDefault() {
        return imageDefault;
    }

    public void setImageDefault(Integer imageDefault) {
        this.imageDefault = imageDefault;
    }

    public boolean isPhoto() {
        return (mimeType != null && mimeType.contains("image"));
    }

    public boolean isVideo() {
       return (mimeType != null && mimeType.contains("video"));
    }

    public boolean isAudio() {
       return (mimeType != null && mimeType.contains("audio"));
    }

    public boolean isPdf() {
       return (mimeType != null && mimeType.contains("pdf"));
    }

    public boolean isZip() {
        return (mimeType != null && mimeType.contains("zip"));
    }

    public boolean isWord() {
        // The name decides only when there is no MIME type at all: a name ending in .doc or .docx
        // counts as Word.
        if(mimeType == null){
            if(fileName.endsWith(".doc") || fileName.endsWith(".docx"))
                return true;
        }
        return (mimeType != null && mimeType.contains("msword"));
    }

    public boolean isExcel() {
        return (mimeType != null && (mimeType.contains("-excel")
                || mimeType.contains("spreadsheetml")));
    }

    public boolean isPowerpoint() {
        if(mimeType == null){
            // With no MIME type, a file name containing "ppt" anywhere counts as PowerPoint, for
            // example "deck.pptx".
            if(fileName.contains("ppt") || fileName.contains("pptx"))
                return true;
        }
        return (mimeType != null && mimeType.contains("-powerpoint"));
    }

    public boolean isTxt() {
        return (mimeType != null && mimeType.contains("plain"));
    }

    public int imageDocumentDefault() {
        // Order decides the result: "audio/mpeg" returns ic_mp3_new at the first check, and an
        // image or video type falls through every check to ic_file_new.
        if (isAudio())
            return R.drawable.ic_mp3_new;
        if (isPdf())
            return R.drawable.ic_pdf;
        if(isZip())
            return R.drawable.ic_zip;
        if (isWord())
            return R.drawable.ic_word;
        if(isExcel())
            return  R.drawable.ic_excel;
        if(isPowerpoint())
            return R.drawable.ic_ppt;
        if(isTxt())
            return R.drawable.ic_txt;

        return R.drawable.ic_file_new;

    }

    public boolean isFile(){
        return !isPhoto() && !isVideo();
    }
}
