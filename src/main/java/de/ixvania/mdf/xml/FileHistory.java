/*
 * Flattens an unmarshalled FHcomment into five immutable strings. The first text item of TX
 * becomes the comment, and each optional tool or user element contributes its value, or an empty
 * string when the element is absent. A second constructor builds an instance from text alone and
 * leaves the other four fields empty.
 */
package de.ixvania.mdf.xml;

import net.cytavex.mdf.v4.FHcomment;

/**
 * Information of a FileHistory Block.
 */
public class FileHistory extends MdfXmlStructure {

    private final String comment;
    
    private final String toolId;
    
    private final String toolVendor;
    
    private final String toolVersion;

    private final String userName;

    public FileHistory(FHcomment fhcomment) {
        // Only the first item of the TX content is kept, so content ["Run 1", "x"] gives "Run 1",
        // and empty content gives "".
        this.comment = getFirst(fhcomment.getTX().getContent());
        this.toolId = fhcomment.getToolId() == null ? "" : fhcomment.getToolId().getValue();
        this.toolVendor = fhcomment.getToolVendor() == null ? "" : fhcomment.getToolVendor().getValue();
        this.toolVersion = fhcomment.getToolVersion() == null ? "" : fhcomment.getToolVersion().getValue();
        this.userName = fhcomment.getUserName() == null ? "" : fhcomment.getUserName().getValue();
    }

    public FileHistory(String text) {
        this.comment = text;
        this.toolId = "";
        this.toolVendor = "";
        this.toolVersion = "";
        this.userName = "";
    }

    public String getComment() {
        return comment;
    }

    public String getToolId() {
        return toolId;
    }

    public String getToolVendor() {
        return toolVendor;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "FileHistory [comment=" + comment + ", toolId=" + toolId + ", toolVendor=" + toolVendor
                + ", toolVersion=" + toolVersion + ", userName=" + userName + "]";
    }
}
