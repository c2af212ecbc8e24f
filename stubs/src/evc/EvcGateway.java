// Stand-in for the EVC gateway device: an EnOcean radio gateway on a named serial port. It keeps
// its own state (base id, chip id, firmware, config bytes, filter table), answers the module's
// requests from it, keeps the radio telegrams it is asked to send where a caller can read them,
// and forwards radio telegrams a caller gives it.
package evc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.baja.serial.SerialLine;

public class EvcGateway implements SerialLine.Device
{
  /** A radio telegram; data and id in the order they lie in the frame (DB3 first). */
  public static final class Telegram
  {
    public final int org;
    public final int[] data;
    public final int[] id;
    public final int status;

    Telegram(int org, int[] data, int[] id, int status)
    {
      this.org = org;
      this.data = data;
      this.id = id;
      this.status = status;
    }
  }

  private final SerialLine line;
  private final int address;
  public int[] baseId = { 0xFF, 0x80, 0x00, 0x00 };
  public int[] chipId = { 0x01, 0x8A, 0x2B, 0x3C };
  public int[] firmware = { 2, 1, 0 };
  public int filterMode = 0xFF;
  public int repeatMode = 0x00;
  public int optionalData = 0xFF;
  public int compatibilityMode = 0x00;
  /** Taught senders by filter channel: ORG then the four id bytes. */
  public final Map<Integer, int[]> filterTable = Collections.synchronizedMap(new TreeMap<>());
  /** Every request received, as its bytes. */
  public final List<int[]> requests = Collections.synchronizedList(new ArrayList<>());
  /** The radio telegrams the module had this gateway send. */
  public final List<Telegram> onAir = Collections.synchronizedList(new ArrayList<>());

  public EvcGateway(String portName, int address)
  {
    this.address = address;
    this.line = SerialLine.attach(portName, this);
  }

  public void received(byte[] b)
  {
    if (b.length < 15 || (b[0] & 0xFF) != 0xA5 || (b[1] & 0xFF) != 0x5A) return;
    int[] f = new int[b.length];
    for (int i = 0; i < b.length; i++) f[i] = b[i] & 0xFF;
    if (sum(f, 2, 13) != f[13] || f[14] != address) return;
    requests.add(f);
    int cmdA = f[2];
    int cmdB = f[3];
    if (cmdA == 0x6B)
    {
      onAir.add(new Telegram(cmdB, new int[] { f[4], f[5], f[6], f[7] }, new int[] { f[8], f[9], f[10], f[11] }, f[12]));
      return;
    }
    if (cmdA != 0xFF) return;
    switch (cmdB)
    {
      case 0xF9:
        answer(0xF9, baseId[3], baseId[2], baseId[1], baseId[0], chipId[3], chipId[2], chipId[1], chipId[0]);
        break;
      case 0xF7:
        answer(0xF7, firmware[0], firmware[1], firmware[2], 0, 0, 0, 0, 0);
        break;
      case 0xFF:
        filterMode = f[4];
        repeatMode = f[5];
        optionalData = f[6];
        // fall through: a write is answered with the config, as a read is
      case 0xF8:
        answer(0xFF, filterMode, repeatMode, optionalData, compatibilityMode, 0, 0, 0, 0);
        break;
      case 0xF3:
        filterTable.put(f[4], new int[] { f[5], f[9], f[10], f[11], f[12] });
        answer(0xF3, f[4], f[5], f[6], f[7], f[9], f[10], f[11], f[12]);
        break;
      case 0xFC:
        int[] old = f[4] == 0xFE ? null : filterTable.remove(f[4]);
        if (f[4] == 0xFE) filterTable.clear();
        if (old == null) old = new int[5];
        answer(0xFC, f[4], old[0], old[1], old[2], old[3], old[4], 0, 0);
        break;
      default:
        break;
    }
  }

  private void answer(int cmdB, int... payload)
  {
    int[] f = new int[14];
    f[0] = 0xA5;
    f[1] = 0x5A;
    f[2] = address;
    f[3] = 0xFF;
    f[4] = cmdB;
    System.arraycopy(payload, 0, f, 5, 8);
    f[13] = sum(f, 0, 13);
    send(f);
  }

  /**
   * A sensor sends a radio telegram: data in frame order (4 bytes, or up to 14 for ERP2 ORG D1/D2),
   * the sender id in frame order, its status and the RSSI the gateway measured. With its filter on
   * the gateway forwards only senders it was taught.
   */
  public void radio(int org, int[] data, int[] id, int status, int rssi)
  {
    int channel = channelOf(id);
    if (filterMode == 0x00 && channel < 0) return;
    boolean erp2 = org == 0xD1 || org == 0xD2;
    int len = erp2 ? 25 : 14;
    int[] f = new int[optionalData == 0xFF ? len + 10 : len];
    f[0] = 0xA5;
    f[1] = 0x5A;
    f[2] = address;
    f[3] = org;
    int p = 4;
    if (erp2)
    {
      f[p++] = data.length;
      p += 14 - data.length;
    }
    for (int d : data) f[p++] = d;
    for (int i : id) f[p++] = i;
    f[p++] = status;
    f[p] = sum(f, 0, p);
    if (optionalData == 0xFF)
    {
      int[] opt = { 0xB5, 0x5B, 0x00, 0xFF, 0xFF, 0xFF, 0xFF, rssi, Math.max(channel, 0) };
      System.arraycopy(opt, 0, f, len, opt.length);
      f[f.length - 1] = sum(f, len, f.length - 1);
    }
    send(f);
  }

  private int channelOf(int[] id)
  {
    synchronized (filterTable)
    {
      for (Map.Entry<Integer, int[]> e : filterTable.entrySet())
      {
        int[] t = e.getValue();
        if (t[1] == id[0] && t[2] == id[1] && t[3] == id[2] && t[4] == id[3]) return e.getKey();
      }
    }
    return -1;
  }

  /** Sends raw bytes on the line, as a faulty gateway or a noisy line would. */
  public void sendRaw(int... bytes) { send(bytes); }

  private void send(int[] f)
  {
    byte[] b = new byte[f.length];
    for (int i = 0; i < f.length; i++) b[i] = (byte)f[i];
    line.send(b);
  }

  private static int sum(int[] f, int from, int to)
  {
    int s = 0;
    for (int i = from; i < to; i++) s += f[i];
    return s & 0xFF;
  }
}
