/*
 * Static pass-through to DelegateBuilders with no logic of its own. Each method forwards its
 * arguments unchanged and returns the delegate's result, and createDefault also passes the mask
 * and marker along.
 */
package unnamed;

public abstract class DelegateFactory {

    public static final TaskJob create(TaskScope scope, TaskContext context, StartOption start, TaskBlock block) {
        return DelegateBuilders.create(scope, context, start, block);
    }

    public static TaskJob createDefault(TaskScope scope, TaskContext context, StartOption start, TaskBlock block, int mask, Object marker) {
        return DelegateBuilders.createDefault(scope, context, start, block, mask, marker);
    }

    public static final Object await(TaskContext context, TaskBlock block, ResultCallback completion) {
        return DelegateBuilders.await(context, block, completion);
    }
}
