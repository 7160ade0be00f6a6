package dialog

/** What closing a message dialog leads to (GenericDialogConfig.dialogType). */
enum class DialogType {
    PASSWORD_RECOVERED
}
