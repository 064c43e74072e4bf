package unnamed;

import io.reactivex.FlowableSubscriber;

/**
 * A subscriber that an operator attaches to one of its inner sources.
 */
public interface InnerListener<T> extends FlowableSubscriber<T> {
}
