// Stand-in for the services library's binder handle type.
package binders;

public interface BinderHandle {
}
