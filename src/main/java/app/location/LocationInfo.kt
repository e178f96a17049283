package app.location

/**
 * The address a location resolves to: the province and city reported with the active report.
 * Either is null when the lookup did not give it.
 */
class LocationInfo(val province: String?, val city: String?)
