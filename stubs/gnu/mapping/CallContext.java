// Stand-in for Kawa 1.x's gnu.mapping.CallContext (not served): where a match keeps the procedure
// and the arguments that it accepted.
package gnu.mapping;

public class CallContext
{
  public Object proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
