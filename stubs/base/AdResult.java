// Stand-in for the ad SDK's result type.
package base;

public class AdResult {
}
