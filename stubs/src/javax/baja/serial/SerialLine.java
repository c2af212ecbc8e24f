// Stand-in for the station's serial ports: a named two-way byte line. The host side opens it by
// port name; devices (such as the EVC gateway stand-in) are attached at the other end, each getting
// what the host writes. A host read returns -1 when no byte came within the receive timeout.
package javax.baja.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SerialLine
{
  /** The device end of a line: it gets each block of bytes the host writes. */
  public interface Device
  {
    void received(byte[] bytes);
  }

  private static final Map<String, SerialLine> PORTS = new ConcurrentHashMap<>();
  private final BlockingQueue<Integer> toHost = new LinkedBlockingQueue<>();
  private final List<Device> devices = new CopyOnWriteArrayList<>();

  /** Attaches a device to the named port. */
  public static SerialLine attach(String portName, Device device)
  {
    SerialLine line = PORTS.computeIfAbsent(portName, n -> new SerialLine());
    line.devices.add(device);
    return line;
  }

  /** The line on the named port; throws when no device is attached there. */
  public static SerialLine open(String portName) throws IOException
  {
    SerialLine line = PORTS.get(portName);
    if (line == null) throw new IOException("no such port: " + portName);
    line.toHost.clear();
    return line;
  }

  /** The device sends bytes to the host. */
  public void send(byte[] bytes)
  {
    for (byte b : bytes) toHost.add(b & 0xFF);
  }

  public InputStream getInputStream(final int timeoutMs)
  {
    return new InputStream()
    {
      public int read() throws IOException
      {
        try
        {
          Integer b = toHost.poll(timeoutMs, TimeUnit.MILLISECONDS);
          return b == null ? -1 : b;
        }
        catch (InterruptedException e)
        {
          throw new java.io.InterruptedIOException();
        }
      }
    };
  }

  public OutputStream getOutputStream()
  {
    return new OutputStream()
    {
      public void write(int b) { write(new byte[] { (byte)b }, 0, 1); }
      public void write(byte[] b, int off, int len)
      {
        byte[] block = new byte[len];
        System.arraycopy(b, off, block, 0, len);
        for (Device d : devices) d.received(block);
      }
    };
  }
}
