// Stand-in for com.tridium.ndriver.comm.LinkMessage of the Niagara framework: one frame read from
// the line into a buffer.
package com.tridium.ndriver.comm;

import java.io.InputStream;

public abstract class LinkMessage
{
  protected byte[] buffer;

  public LinkMessage(int maxLen) { buffer = new byte[maxLen]; }

  /** Reads one frame; true when a frame was received and is valid. */
  public abstract boolean receive(InputStream in) throws Exception;

  public byte[] getByteArray() { return buffer; }
  public int getLength() { return buffer.length; }
}
