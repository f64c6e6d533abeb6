/*
 * Empty abstract base type with no members, state or behavior of its own.
 */
package unnamed;

public abstract class AbstractBase
{
}
