package app.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.Excluder
import content.ContentTypes
import converter.JsonConverter
import negotiation.ConverterBuilder
import negotiation.ConverterRegistration
import negotiation.ExactContentMatcher
import negotiation.JsonContentMatcher
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import com.google.gson.Gson

// Registers a JSON converter backed by a Gson instance with default settings
internal object JsonSettingsInit : (ConverterBuilder) -> Unit {
  override fun invoke(p1: ConverterBuilder) {
    val contentType = ContentTypes.JSON
    val excluder = Excluder.f
    val fieldNaming = FieldNamingPolicy.IDENTITY
    val creators = HashMap<Type, Nothing>()
    val factories = ArrayList<Nothing>()
    val hierarchyFactories = ArrayList<Nothing>()
    // Untyped JSON numbers become Double, and values declared as Number stay lazily parsed.
    val objectToNumber = ToNumberPolicy.DOUBLE
    val numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER
    val filters = LinkedList<Nothing>()
    val allFactories = ArrayList<Nothing>(hierarchyFactories.size + factories.size + 3)
    allFactories.addAll(factories)
    // Reversed so the most recently added factory comes first, followed by the hierarchy
    // factories, also reversed.
    Collections.reverse(allFactories)
    val reversedHierarchy = ArrayList<Nothing>(hierarchyFactories)
    Collections.reverse(reversedHierarchy)
    allFactories.addAll(reversedHierarchy)
    val sqlTypesSupported = com.google.gson.internal.sql.b.a
    // Gson receives copies, so later changes to these collections do not reach it.
    val creatorsCopy = HashMap(creators)
    ArrayList(factories)
    ArrayList(hierarchyFactories)
    val filtersCopy = ArrayList(filters)
    val gson = Gson(
      excluder, fieldNaming, creatorsCopy, true, true, 1,
      allFactories, objectToNumber, numberToNumber, filtersCopy
    )

    val converter = JsonConverter(gson)
    // The JSON type uses its dedicated matcher, and any other type matches exactly.
    val matcher = if (contentType == ContentTypes.JSON) JsonContentMatcher else ExactContentMatcher(contentType)
    p1.registrations.add(ConverterRegistration(converter, contentType, matcher))
  }
}
