// Stand-in for com.tridium.ndriver.io.TypedOutputStream of the Niagara framework.
package com.tridium.ndriver.io;

import java.io.ByteArrayOutputStream;

public class TypedOutputStream extends ByteArrayOutputStream
{
  public void writeUnsigned8(int v) { write(v & 0xFF); }
  public void writeByteArray(byte[] b) { write(b, 0, b.length); }
}
