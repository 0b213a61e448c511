/*
 * Builds minimal MDF files with MdfBuilder and checks that MdfReader parses the file history and
 * the header comment. Each comment is stored either as a plain text (TX) block or as an XML (MD)
 * block. Plain text becomes the comment alone, with the other fields left empty. XML is parsed
 * with or without a namespace and without loading the DTD it names. A header link that is never
 * set reads as an empty comment.
 */
package de.ixvania.mdf.api;

import static de.ixvania.mdf.MdfBuilder.HD;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.ixvania.mdf.MdfBuilder;
import de.ixvania.mdf.xml.FileHistory;
import de.ixvania.mdf.xml.HeaderComment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MdfReaderTest {

    @TempDir
    Path dir;

    /** A file whose history and header comment are the given blocks. */
    private Path file(String name, boolean mdHistory, String history, boolean mdHeader, String header) throws Exception {
        MdfBuilder b = new MdfBuilder();
        // The flag chooses between an XML block and a plain text block for the history.
        b.fh(mdHistory ? b.md(history) : b.tx(history));
        // The header comment is attached through link 5 of the HD block, which is where
        // readHeaderComment finds it.
        b.link(HD, 5, mdHeader ? b.md(header) : b.tx(header));
        // Each file gets its own subdirectory. createDirectory fails if the directory already
        // exists, so the names used within one test must differ.
        return b.write(Files.createDirectory(dir.resolve(name)));
    }

    @Test
    void readsHistoryFromTextAndFromXml() throws Exception {
        try (MdfReader reader = new MdfReader(file("tx", false, "plain history", false, ""))) {
            FileHistory history = reader.readHistory();
            assertEquals("plain history", history.getComment());
            // A plain text history has no tool fields, so they come back as empty strings rather
            // than null.
            assertEquals("", history.getToolId());
        }
        // the DTD it names is not there, and is not loaded
        String xml = "<!DOCTYPE FHcomment SYSTEM \"fhcomment.dtd\"><FHcomment xmlns=\"http://www.cytavex.net/mdf/v4\"><TX>measured</TX>"
                + "<tool_id>Logger</tool_id><tool_vendor>ACME</tool_vendor><tool_version>2.1</tool_version>"
                + "<user_name>jane</user_name></FHcomment>";
        try (MdfReader reader = new MdfReader(file("md", true, xml, false, ""))) {
            FileHistory history = reader.readHistory();
            assertEquals("measured", history.getComment());
            assertEquals("Logger", history.getToolId());
            assertEquals("ACME", history.getToolVendor());
            assertEquals("2.1", history.getToolVersion());
            assertEquals("jane", history.getUserName());
        }
    }

    @Test
    void readsHeaderCommentFromXmlWithoutNamespaceFromTextAndWithoutOne() throws Exception {
        String xml = "<HDcomment><TX>test drive</TX><common_properties>"
                + "<e name=\"driver\">Max</e><e name=\"vehicle\">A4</e>"
                + "<tree name=\"ecu\"><e name=\"nested\">1</e></tree></common_properties></HDcomment>";
        // Properties hold only the direct e entries, so the one nested inside tree is left out of
        // the map.
        try (MdfReader reader = new MdfReader(file("md", false, "", true, xml))) {
            HeaderComment comment = reader.readHeaderComment();
            assertEquals("test drive", comment.getComment());
            assertEquals(Map.of("driver", "Max", "vehicle", "A4"), comment.getProperties());
            assertEquals("A4", comment.getProperty("vehicle"));
        }
        try (MdfReader reader = new MdfReader(file("tx", false, "", false, "plain header"))) {
            assertEquals("plain header", reader.readHeaderComment().getComment());
        }
        // This file never sets the HD comment link, so the reader must return an empty comment.
        MdfBuilder b = new MdfBuilder();
        b.fh(b.tx("history"));
        // The file goes straight into dir, which does not clash with the named subdirectories made
        // above.
        try (MdfReader reader = new MdfReader(b.write(dir))) {
            assertEquals("", reader.readHeaderComment().getComment());
        }
    }
}
