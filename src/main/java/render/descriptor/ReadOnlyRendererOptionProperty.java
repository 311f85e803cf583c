/*
 * Delegated-property backing for renderer options. Each write goes through beforeChange, which
 * consults the owning options' readonly flag at that moment. Once the options are marked
 * read-only, every later assignment throws.
 */
package render.descriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ReadOnlyRendererOptionProperty extends ObservableProperty {

    public final RendererOptionsImpl options;

    public ReadOnlyRendererOptionProperty(Object initialValue, RendererOptionsImpl rendererOptions) {
        super(initialValue);
        this.options = rendererOptions;
    }

    @Override // kotlin.properties.ObservableProperty
    public final boolean beforeChange(KProperty property, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Read on each write rather than cached, so freezing the options after construction still
        // blocks changes.
        if (this.options.readonly) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        // True lets ObservableProperty store the new value.
        return true;
    }
}
