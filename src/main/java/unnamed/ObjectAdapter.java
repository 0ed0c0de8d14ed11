/*
 * Holds two captured objects for several unrelated callbacks: a What's New link click, an
 * Observable fed from a coroutine Flow, a mapping from a Mat to a Completable render step, and
 * Avro field readers. Only b reads switching_field. The other methods always cast first and second
 * to their own types, so an instance works only for the callback its arguments fit. In b, cases 3
 * to 7 and the default each produce one field value, reusing obj where the case allows.
 */
package unnamed;

import android.content.Context;

import com.dravelin.common.render.gpu.GpuStruct;
import com.dravelin.common.utils.android.IntentUtils;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.render.PixaloopRenderer;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericArray;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericFixed;
import org.apache.avro.io.BinaryDecoder;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.FastReaderBuilder;
import org.apache.avro.util.Utf8;
import org.opencv.core.Mat;

public final class ObjectAdapter implements Function, WhatsNewDialog.OnClickListener, ObservableOnSubscribe, FastReaderBuilder.FieldReader, FastReaderBuilder.ReusingFieldReader {
    public final int switching_field;
    public final Object first;
    public final Object second;

    @Override // com.dravelin.pixaloop.whatsNew.WhatsNewDialog.OnClickListener
    public final void onClick(WhatsNewDialog whatsNewDialog) {
        // first must be a Context and second the link string; the dialog argument is not used.
        Context context = (Context) this.first;
        String link = (String) this.second;
        int dialogId = WhatsNewDialog.DIALOG_ID;
        IntentUtils.openLink(context, link);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void c(ObservableEmitter observableEmitter) {
        // Runs on each subscription and hands the context, the flow and the emitter to
        // RxConvertKt.a.
        RxConvertKt.a((CoroutineContext) this.first, (Flow) this.second, observableEmitter);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        PixaloopRenderer pixaloopRenderer = (PixaloopRenderer) this.first;
        SessionState sessionState = (SessionState) this.second;
        Mat mat = (Mat) obj;
        GpuStruct gpuStruct = PixaloopRenderer.MOTION_VERTEX_STRUCT;
        // Nothing runs yet: CompletableFromRunnable runs the runnable only when the returned
        // Completable is subscribed, once per subscription.
        MultiTaskRunnable runnable = new MultiTaskRunnable(pixaloopRenderer, mat, sessionState, 22);
        return new CompletableFromRunnable(runnable);
    }

    @Override // org.apache.avro.io.FastReaderBuilder.FieldReader
    public final Object b(Object obj, Decoder decoder) throws IOException {
        switch (this.switching_field) {
            case 3:
                // The inner reader is given null as the old value, so no String is reused; its
                // result is then mapped through the java Function.
                return ((java.util.function.Function) this.first)
                        .apply((String) ((FastReaderBuilder.FieldReader) this.second).b(null, decoder));
            case 4:
                FastReaderBuilder.FieldReader fieldReader = (FastReaderBuilder.FieldReader) this.first;
                Schema schema = (Schema) this.second;
                long f = decoder.f();
                // Reuses obj when it is a GenericArray or any List. Otherwise a new
                // GenericData.Array is created with the first count as its capacity.
                List array = obj instanceof GenericArray ? (GenericArray) obj : obj instanceof List ? (List) obj : new GenericData.Array((int) f, schema);
                // Clearing makes a reused container hold only the values read in this call.
                array.clear();
                // Items arrive in blocks. The first count comes from f(), each later count from
                // d(), and each block is read in full before the next count. A count of zero or
                // less ends the loop, so counts 3, 2, 0 give an array of 5 elements.
                while (f > 0) {
                    for (long j = 0; j < f; j++) {
                        // Only a reused GenericArray offers an element, through peek(); all other
                        // elements are read without reuse.
                        array.add(fieldReader.b(obj instanceof GenericArray ? ((GenericArray) obj).peek() : null, decoder));
                    }
                    f = decoder.d();
                }
                return array;
            case 5:
                Utf8 utf8 = (Utf8) this.second;
                Utf8 result;
                // No input is read in this case. A Utf8 obj has b called with the stored value and
                // is returned; otherwise a new Utf8 is built from the stored value rather than
                // returning that value itself.
                if (obj instanceof Utf8) {
                    result = (Utf8) obj;
                    result.b(utf8);
                } else {
                    result = new Utf8(utf8);
                }
                return result;
            case 6:
                FastReaderBuilder fastReaderBuilder2 = (FastReaderBuilder) this.first;
                Schema.Field field = (Schema.Field) this.second;
                // Reads nothing from decoder; the value comes from a.o with field.g.
                return fastReaderBuilder2.a.o(obj, 0, field.g);
            case 7:
                DatumReader datumReader = (DatumReader) this.first;
                byte[] bArr = (byte[]) this.second;
                // Ignores the passed decoder and decodes the stored bytes with a new BinaryDecoder
                // that covers the whole array.
                return datumReader.b(obj, new BinaryDecoder(bArr, bArr.length));
            default:
                FastReaderBuilder fastReaderBuilder3 = (FastReaderBuilder) this.first;
                Schema schema2 = (Schema) this.second;
                // Hands the GenericFixed from a.f to decoder.k along with schema2.z(), and returns
                // that same object.
                GenericFixed genericFixed = (GenericFixed) fastReaderBuilder3.a.f(obj, schema2);
                decoder.k(genericFixed.I(), schema2.z());
                return genericFixed;
        }
    }

    public ObjectAdapter(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }
}
