/*
 * Declares a length query and a write of data to an output stream.
 */
package de.ixvania.mdf;

import java.io.IOException;
import java.io.OutputStream;

public interface BinaryDataProvider {
	long getLength();

	void write(OutputStream stream) throws IOException;
}
