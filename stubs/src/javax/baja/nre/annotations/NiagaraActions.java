// Stand-in for the Niagara slot annotation of the same name (read by the host's code generator).
package javax.baja.nre.annotations;

public @interface NiagaraActions
{
  NiagaraAction[] value();
}
