// Stand-in for com.tridium.ndriver.io.TypedInputStream of the Niagara framework: big-endian reads
// from a byte array; reset() goes back to the start.
package com.tridium.ndriver.io;

import java.io.ByteArrayInputStream;

public class TypedInputStream extends ByteArrayInputStream
{
  public TypedInputStream(byte[] buf, int off, int len) { super(buf, off, len); }

  public int readUnsigned8() { return read(); }
  public int readUnsigned16() { return (read() << 8) | read(); }
}
