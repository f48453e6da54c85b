/*
 * Supported languages; Strings maps each one to a fixed array index, not to its ordinal.
 */
package app.collision;

public enum Language
{
    EN,
    IT,
    FR,
    SP,
    PTBR,
    AR,
    DE,
    RU,
    UA,
    SK
}
