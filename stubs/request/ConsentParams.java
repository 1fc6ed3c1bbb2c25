// Stand-in for the consent SDK's request parameters: plain fields.
package request;

public class ConsentParams {
    public boolean tagForUnderAge;
    public String appId;
    public Object debugSettings;
}
