/*
 * Implements InstanceProvider; the constructor ignores its owner argument.
 */
package unnamed;

public class LoaderFactory implements InstanceProvider<ProvidedInstance> {
    public LoaderFactory(ProviderOwner owner) {
    }
}
