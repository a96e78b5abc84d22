package unnamed;

/**
 * Each method passes its arguments unchanged to the DelegateBuilders method of the same name and
 * returns that result.
 */
public abstract class DelegateFactory {

    public static final TaskJob create(TaskScope curl, TaskContext forecastTime, StartOption data, TaskBlock boardId) {
        return DelegateBuilders.create(curl, forecastTime, data, boardId);
    }

    public static TaskJob createDefault(TaskScope curl, TaskContext forecastTime, StartOption data, TaskBlock boardId, int mask, Object marker) {
        return DelegateBuilders.createDefault(curl, forecastTime, data, boardId, mask, marker);
    }

    public static final Object await(TaskContext source, TaskBlock continuation, ResultCallback completion) {
        return DelegateBuilders.await(source, continuation, completion);
    }
}
