// Stand-in for javax.baja.control.BIWritablePoint of the Niagara framework: a point a user commands.
package javax.baja.control;

public interface BIWritablePoint
{
}
