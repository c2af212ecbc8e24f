// Stand-in for javax.baja.sys.BStation of the Niagara framework: the root of a station. start()
// runs the station: every component below becomes running, parents before children.
package javax.baja.sys;

public class BStation extends BComponent
{
  public void start() { startTree(); }
}
