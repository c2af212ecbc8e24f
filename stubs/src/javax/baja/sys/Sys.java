// Stand-in for javax.baja.sys.Sys of the Niagara framework: type registry, host id and licence
// manager of the host.
package javax.baja.sys;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.license.LicenseManager;

public final class Sys
{
  private static final Map<Class<?>, Type> TYPES = new ConcurrentHashMap<>();
  private static final LicenseManager LICENSES = new LicenseManager();
  private static String hostId;

  public static Type loadType(Class<?> cls) { return TYPES.computeIfAbsent(cls, Type::new); }

  public static LicenseManager getLicenseManager() { return LICENSES; }

  /**
   * The host id is derived from this machine alone: its host name and the hardware addresses of
   * its network interfaces, hashed into "LNX-XXXX-XXXX-XXXX-XXXX".
   */
  public static synchronized String getHostId()
  {
    if (hostId != null) return hostId;
    try
    {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      md.update(InetAddress.getLocalHost().getHostName().getBytes("UTF-8"));
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
        if (ni.getHardwareAddress() != null) md.update(ni.getHardwareAddress());
      byte[] h = md.digest();
      StringBuilder s = new StringBuilder("LNX");
      for (int i = 0; i < 8; i++)
      {
        if (i % 2 == 0) s.append('-');
        s.append(String.format("%02X", h[i]));
      }
      hostId = s.toString();
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("cannot derive host id", e);
    }
    return hostId;
  }
}
