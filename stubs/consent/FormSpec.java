// Stand-in for the consent SDK's form description: empty.
package consent;

public class FormSpec {
}
