package d.r

object TextFormat {
    /**
     * The city's name for display from the lowercased name it is handed: "jakarta" gives "Jakarta".
     */
    fun formatCityName(name: String): String = name.capitalize()
}
