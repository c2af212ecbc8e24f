// Stand-in for com.tridium.ndriver.comm.NComm of the Niagara framework: a serial comm with a
// receive thread. Each frame the link message receives becomes a message; a response goes to the
// request waiting for one, any other message to the listener; a decode error is logged and the
// line goes on.
package com.tridium.ndriver.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.baja.serial.SerialLine;

public class NComm
{
  private static final Logger LOG = Logger.getLogger("ndriver.comm");
  private final NLinkMessageFactory linkFactory;
  private final IMessageFactory messageFactory;
  private volatile ICommListener listener;
  private volatile String portName = "";
  private volatile int receiveTimeout = 100;
  private volatile OutputStream out;
  private volatile Thread receiver;
  private final Object requestLock = new Object();
  private volatile BlockingQueue<NMessage> waiting;

  public NComm(NLinkMessageFactory linkFactory, IMessageFactory messageFactory)
  {
    this.linkFactory = linkFactory;
    this.messageFactory = messageFactory;
  }

  public void setListener(ICommListener l) { listener = l; }
  public void setPort(String portName, int receiveTimeout)
  {
    this.portName = portName;
    this.receiveTimeout = receiveTimeout;
  }

  public boolean isOpen() { return receiver != null; }

  /** Opens the serial line found by the port name and starts receiving. */
  public synchronized void start() throws IOException
  {
    if (receiver != null) return;
    SerialLine line = SerialLine.open(portName);
    final InputStream in = line.getInputStream(receiveTimeout);
    out = line.getOutputStream();
    receiver = new Thread(() -> receive(in), "comm " + portName);
    receiver.setDaemon(true);
    receiver.start();
  }

  public synchronized void stop()
  {
    if (receiver == null) return;
    receiver.interrupt();
    receiver = null;
    out = null;
  }

  private void receive(InputStream in)
  {
    Thread me = Thread.currentThread();
    while (receiver == me)
    {
      try
      {
        LinkMessage lm = linkFactory.getLinkMessage();
        if (!lm.receive(in)) continue;
        NMessage msg = messageFactory.makeMessage(lm);
        if (msg == null) continue;
        if (msg.isResponse())
        {
          BlockingQueue<NMessage> w = waiting;
          if (w != null) w.offer(msg);
        }
        else if (listener != null) listener.receiveMessage(msg);
      }
      catch (java.io.InterruptedIOException e)
      {
        return;
      }
      catch (Exception e)
      {
        LOG.log(Level.WARNING, "receive failed", e);
      }
    }
  }

  public void sendMessage(NMessage msg) throws Exception
  {
    OutputStream o = out;
    if (o == null) throw new IOException("comm not open");
    synchronized (o) { msg.toOutputStream(o); }
  }

  /** Sends and waits up to the message's response timeout for a response. */
  public NMessage sendRequest(NMessage msg) throws Exception
  {
    synchronized (requestLock)
    {
      waiting = new LinkedBlockingQueue<>();
      try
      {
        sendMessage(msg);
        NMessage resp = waiting.poll(msg.getResponseTimeOut(), TimeUnit.MILLISECONDS);
        if (resp == null) throw new IOException("no response to " + msg.toTraceString());
        return resp;
      }
      finally
      {
        waiting = null;
      }
    }
  }
}
