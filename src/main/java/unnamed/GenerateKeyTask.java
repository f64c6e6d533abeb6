/*
 * Pipeline step that fills in primary and secondary keys from the shared key generator when the
 * context has no key, then always queues NextTask as the following step.
 */
package unnamed;

/**
 * 生成密钥的处理步骤
 */
public class GenerateKeyTask extends ReaderBaseCallback
{

    @Override
    public void process(TaskContext msg)
    {
        if (msg.getKey() == null)
        {
            KeyGenerator factory = ReaderComponents.getInstance().getKeyGenerator();
            msg.setPrimaryKey(factory.createPrimaryKey(msg));
            msg.setSecondaryKey(factory.createSecondaryKey(msg));
        }

        msg.setNextTask(new NextTask());
    }

    @Override
    public String getName()
    {
        return "generate_key";
    }
}
