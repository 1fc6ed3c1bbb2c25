// Stand-in for the ad SDK's load error: a plain object (the stand-in loads never fail).
package adcore;

public class LoadError {
}
