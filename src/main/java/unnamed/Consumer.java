package unnamed;

/**
 * Takes a value; an RxJava Consumer, so it can be passed to an Observable's subscribe.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {

    @Override
    void accept(T t) throws Exception;
}
