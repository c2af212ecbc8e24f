// Stand-in for javax.baja.util.Lexicon of the Niagara framework: a module's text resources.
package javax.baja.util;

public final class Lexicon
{
  private Lexicon() { }

  public static Lexicon make(Class<?> owner) { return new Lexicon(); }
}
