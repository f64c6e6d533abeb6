/*
 * Settings callback that applies its fixed flag to each received Payload through
 * AudioStateChecker.applyFlag, and does nothing on release.
 */
package unnamed;

public final class FlagCallback implements SettingsCallback
{

    public final boolean enabled;

    @Override
    public void invoke(Object obj)
    {
        Payload payload = (Payload)obj;
        AudioStateChecker.applyFlag(payload, enabled);
    }

    public FlagCallback(boolean flag)
    {
        enabled = flag;
    }

    @Override
    public void release()
    {
    }
}
