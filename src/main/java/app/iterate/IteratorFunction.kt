package app.iterate

    object IteratorFunction : (IterableSource) -> Any? {
        /**
         * Same as IterableSelector.ITERATOR, but typed to IterableSource so no cast is needed.
         */
        override fun invoke(iterable: IterableSource): Any = iterable.iterator()
    }
