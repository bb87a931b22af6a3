// Stand-in for Kawa 1.x's gnu.mapping.WrongType (not served): an argument of the wrong type, named
// by its procedure and 1-based position.
package gnu.mapping;

public class WrongType extends IllegalArgumentException
{
  public WrongType(ClassCastException cause, String procedure, int position, Object argument)
  {
    super(procedure + ": argument " + position + " has the wrong type: " + argument, cause);
  }
}
