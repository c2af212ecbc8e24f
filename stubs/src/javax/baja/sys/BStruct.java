// Stand-in for javax.baja.sys.BStruct of the Niagara framework: a complex with static slots only.
package javax.baja.sys;

public abstract class BStruct extends BComplex
{
}
