package androidx.lifecycle;

/** Stand-in for R8's name of MutableLiveData: h = setValue, i = postValue, d = getValue. */
public class f0_2<T> extends MutableLiveData<T> implements d0_2<T> {
    public f0_2() {
        super();
    }

    public f0_2(T value) {
        super(value);
    }

    public void h(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }

    @Override
    public T d() {
        return getValue();
    }
}
