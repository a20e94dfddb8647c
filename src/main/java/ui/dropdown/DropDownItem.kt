package ui.dropdown

/** An entry of a dropdown menu: the text it shows. */
interface DropDownItem {
    val text: String
}
