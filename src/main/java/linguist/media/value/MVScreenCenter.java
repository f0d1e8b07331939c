/*
 * A subtype of MVLocation that adds no fields or behaviour.
 */
package linguist.media.value;

public class MVScreenCenter extends MVLocation
{
}
