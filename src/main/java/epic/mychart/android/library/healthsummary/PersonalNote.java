package epic.mychart.android.library.healthsummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Information about a personal note
 */
public class PersonalNote
{
    /**
     * These field names map to the JSON keys given in SerializedName, so renaming a field does not
     * change the wire format.
     */
    @SerializedName("Type")
    private PersonalNoteType type;
    @SerializedName("PersonalNoteList")
    private List<String> personalNoteList;
    /**
     * The constructor leaves this null, and no setter exists, so only deserialization fills it.
     */
    @SerializedName("UpdatedDateFormatted")
    private String updatedDateFormatted;

    /**
     * Constructor that initializes the list of the PersonalNote
     *
     * @param personalNoteList the notes to initialize the list with
     */
    public PersonalNote(PersonalNoteType type, List<String> personalNoteList)
    {
        this.personalNoteList = personalNoteList;
        this.type = type;
    }

    /**
     * Sets the list of personal note to a custom list
     * @param list
     */
    public void setPersonalNoteList(List<String> list)
    {
        personalNoteList = list;
    }

    public List<String> getPersonalNoteList() { return personalNoteList; }

    public String getUpdatedDateFormatted() { return updatedDateFormatted; }
}
