// Kinds 13, 14, 17, 21 and 22 of ComparatorFactory, merged in by the shrinker from the libraries' own code (13
// and 14: the ad SDKs' prioritised task queues; 17: ktor's header-value quality order; 21 and 22:
// kotlin-reflect's descriptor names); the program uses the real
// library packages, so these stay out of the build (build/not-yet-built.txt, README). No caller in the tree
// builds ComparatorFactory with these kinds. Moved verbatim from ComparatorFactory.
package app.beltalor;

import ranking.RankedEntry;
import tasks.OrderedTask;
import tasks.PrioritizedTask;
import tasks.SequencedTask;

final class ComparatorFactoryLibraryKinds {
   public final int kind;

   ComparatorFactoryLibraryKinds(int kind) {
      this.kind = kind;
   }

   /**
    * Two tasks are ordered only when both are PrioritizedTask; otherwise the result is 0. Kind 13
    * breaks ties by SequencedTask.sequence, and every other kind by OrderedTask.sequence.
    */
   public final int compareRunnables(Runnable first, Runnable second) {
      int kind = this.kind;
      int result = 0;
      switch(kind) {
      case 13:
         if (first instanceof PrioritizedTask && second instanceof PrioritizedTask) {
            result = ((PrioritizedTask)first).getPriority() - ((PrioritizedTask)second).getPriority();
            // equal priorities are ordered by sequence number
            if (result == 0 && first instanceof SequencedTask && second instanceof SequencedTask) {
               result = ((SequencedTask)first).sequence - ((SequencedTask)second).sequence;
            }
         }
         return result;
      // Reached by kind 14 through compare.
      default:
         if (first instanceof PrioritizedTask && second instanceof PrioritizedTask) {
            result = ((PrioritizedTask)first).getPriority() - ((PrioritizedTask)second).getPriority();
            if (result == 0 && first instanceof OrderedTask && second instanceof OrderedTask) {
               result = ((OrderedTask)first).sequence - ((OrderedTask)second).sequence;
            }
         }
         return result;
      }
   }

   final int libraryKinds(Object first, Object second) {
      switch(this.kind) {
      case 13:
         // Kinds 13 and 14 share compareRunnables but take different tie-breaks there.
         return this.compareRunnables((Runnable)first, (Runnable)second);
      case 14:
         return this.compareRunnables((Runnable)first, (Runnable)second);
      case 17:
         return kotlin.comparisons.ComparisonsKt.compareValues(((RankedEntry)second).weight, ((RankedEntry)first).weight);
      case 21:
         // Kinds 21 and 22 are identical.
         return kotlin.comparisons.ComparisonsKt.compareValues(ab.d_2.g((v9.f_2)first).b(), ab.d_2.g((v9.f_2)second).b());
      case 22:
         return kotlin.comparisons.ComparisonsKt.compareValues(ab.d_2.g((v9.f_2)first).b(), ab.d_2.g((v9.f_2)second).b());
      default:
         return 0;
      }
   }
}
