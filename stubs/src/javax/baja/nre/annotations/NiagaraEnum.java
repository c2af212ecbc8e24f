// Stand-in for the Niagara enum annotation of the same name (read by the host's code generator).
package javax.baja.nre.annotations;

public @interface NiagaraEnum
{
  Range[] range();
  String defaultValue() default "";
}
