// Stand-in for com.tridium.ndriver.comm.NMessage of the Niagara framework: a message on a comm.
package com.tridium.ndriver.comm;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class NMessage
{
  private int responseTimeOut = 2500;

  /** The stand-in's comm sends once and does not retry. */
  public void setRetryCount(int n) { }
  public void setResponseTimeOut(int ms) { responseTimeOut = ms; }
  public int getResponseTimeOut() { return responseTimeOut; }
  public boolean isResponse() { return false; }

  public boolean toOutputStream(OutputStream out) throws Exception { return false; }
  public void fromInputStream(InputStream in) throws Exception { }
  public String toTraceString() { return getClass().getSimpleName(); }
}
