package kotlin.sequences;

import androidx.core.view.ViewGroupKt$children$1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SequencesKt extends SequencesKt___SequencesKt {
    /**
     * Wraps this sequence so that it cannot be iterated more than once.
     */
    public static Sequence a(Sequence sequence) {
        // An already-wrapped sequence is returned as is rather than wrapped twice.
        if (!(sequence instanceof ConstrainedOnceSequence)) {
            sequence = new ConstrainedOnceSequence<>(sequence);
        }
        return sequence;
    }

    /**
     * Returns the number of elements in this sequence.
     */
    public static int b(FilteringSequence sequence) {
        int count = 0;
        // Consumes the whole sequence, so a once-only sequence cannot be iterated afterwards.
        Iterator it = new FilteringSequence$iterator$1(sequence);
        while (it.hasNext()) {
            it.next();
            // Past Integer.MAX_VALUE the count wraps negative. CollectionsKt.D() is then called,
            // and the method throws instead of returning a wrong count.
            if (++count < 0) {
                CollectionsKt.D();
                throw null;
            }
        }
        return count;
    }

    /**
     * Returns a sequence which enumerates all elements of the original sequence for which predicate returns `true`.
     */
    public static FilteringSequence c(ViewGroupKt$children$1 sequence, Function1 predicate) {
        return new FilteringSequence<>(sequence, true, predicate);
    }

    /**
     * Returns the first element of the sequence or `null` if the sequence is empty.
     */
    public static Object d(Sequence sequence) {
        Iterator it = sequence.iterator();
        // Reads at most one element. A null first element also yields null.
        return !it.hasNext() ? null : it.next();
    }

    /**
     * Returns a sequence starting with [seed] whose following elements come from [nextFunction],
     * or an empty sequence if [seed] is null.
     */
    public static Sequence e(Object seed, Function1 nextFunction) {
        // A null seed gives the shared empty sequence, and nextFunction is never called.
        if (seed == null) {
            return EmptySequence.a;
        }
        return new GeneratorSequence<>(new SequencesKt__SequencesKt$generateSequence$2(seed), nextFunction);
    }

    /**
     * Returns a sequence that can be iterated only once, whose elements come from [nextFunction].
     */
    public static Sequence f(Function0 nextFunction) {
        // Limited to one pass, because every iteration would pull from the same nextFunction.
        return SequencesKt.a(new GeneratorSequence<>(nextFunction, new SequencesKt__SequencesKt$generateSequence$1(nextFunction)));
    }

    /**
     * Returns a sequence which enumerates all elements of the original sequence for which transform returns not null result.
     */
    public static FilteringSequence g(Sequence sequence, Function1 transform) {
        // Transforms first and then drops null results. The kept results stay in order.
        return new FilteringSequence<>(new TransformingSequence<>(sequence, transform), false, SequencesKt___SequencesKt$filterNotNull$1.b);
    }

    /**
     * Returns a [List] containing all elements of this sequence.
     */
    public static List h(Sequence sequence) {
        Iterator it = sequence.iterator();
        List result;
        // Only two or more elements allocate an ArrayList. Empty input yields EmptyList.b, and one
        // element goes through CollectionsKt.t.
        if (!it.hasNext()) {
            result = EmptyList.b;
        } else {
            Object first = it.next();
            if (!it.hasNext()) {
                result = CollectionsKt.t(first);
            } else {
                ArrayList list = new ArrayList<>();
                list.add(first);
                while (it.hasNext()) {
                    list.add(it.next());
                }
                result = list;
            }
        }
        return result;
    }
}
