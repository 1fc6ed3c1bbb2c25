// Stand-in for the ad SDK's initialisation callback: a marker interface with no members.
package callbacks;

public interface Callback {
}
