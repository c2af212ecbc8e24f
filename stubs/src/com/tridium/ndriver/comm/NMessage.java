// Stand-in for com.tridium.ndriver.comm.NMessage of the Niagara framework: a message on a comm.
package com.tridium.ndriver.comm;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class NMessage
{
  private int retryCount = 0;
  private int responseTimeOut = 2500;

  public void setRetryCount(int n) { retryCount = n; }
  public int getRetryCount() { return retryCount; }
  public void setResponseTimeOut(int ms) { responseTimeOut = ms; }
  public int getResponseTimeOut() { return responseTimeOut; }
  public boolean isResponse() { return false; }

  public boolean toOutputStream(OutputStream out) throws Exception { return false; }
  public void fromInputStream(InputStream in) throws Exception { }
  public String toTraceString() { return getClass().getSimpleName(); }
}
