// Stand-in for javax.baja.sys.Flags of the Niagara framework: the slot flag bits the module uses.
package javax.baja.sys;

public final class Flags
{
  public static final int READONLY = 1;
  public static final int TRANSIENT = 2;
  public static final int HIDDEN = 4;
  public static final int SUMMARY = 8;
  public static final int EXECUTE_ON_CHANGE = 512;
  public static final int FAN_IN = 1024;
}
