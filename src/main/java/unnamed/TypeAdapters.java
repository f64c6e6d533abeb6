/*
 * Holds Gson type adapters for common JDK and Gson types, together with the factories that bind
 * each adapter to the types it serves. Adapters wrapped with nullSafe() get JSON null handling
 * from Gson; the rest must handle null themselves. Factories match in five ways: an exact class, a
 * pair of classes, a class plus one subclass, a whole type hierarchy, or a type token. Enum and
 * standalone factories cover the rest. EnumTypeAdapter maps each constant to a JSON name,
 * honouring a JsonFieldName annotation and its alternate names.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class TypeAdapters {
    /**
     * nullSafe() makes JSON null read as null and a null value write JSON null, without reaching
     * the wrapped adapter.
     */
    public static final TypeAdapter<Class> CLASS = new ClassTypeAdapter().nullSafe();
    /**
     * Each factory takes an adapter from a field declared above it. Moving a factory above its
     * adapter would make it capture null during static init.
     */
    public static final TypeAdapterFactory CLASS_FACTORY = newFactory(Class.class, CLASS);
    public static final TypeAdapter<BitSet> BIT_SET = new BitSetTypeAdapter().nullSafe();
    public static final TypeAdapterFactory BIT_SET_FACTORY = newFactory(BitSet.class, BIT_SET);
    /**
     * BOOLEAN is the Boolean adapter bound by the factory below. SECONDARY_BOOLEAN gets no factory
     * in this class.
     */
    public static final TypeAdapter<Boolean> BOOLEAN = new BooleanValueTypeAdapter();
    public static final TypeAdapter<Boolean> SECONDARY_BOOLEAN = new BooleanTypeAdapter();
    /**
     * The pair factory covers both the primitive boolean and the boxed Boolean, so fields of
     * either kind use the same adapter.
     */
    public static final TypeAdapterFactory BOOLEAN_FACTORY = newPairFactory(Boolean.TYPE, Boolean.class, BOOLEAN);
    public static final TypeAdapter<Number> BYTE = new ByteTypeAdapter();
    public static final TypeAdapterFactory BYTE_FACTORY = newPairFactory(Byte.TYPE, Byte.class, BYTE);
    public static final TypeAdapter<Number> SHORT = new ShortTypeAdapter();
    public static final TypeAdapterFactory SHORT_FACTORY = newPairFactory(Short.TYPE, Short.class, SHORT);
    /**
     * Declared as Number, so the one adapter can serve both int and Integer through the pair
     * factory.
     */
    public static final TypeAdapter<Number> INTEGER = new NumberTypeAdapter();
    public static final TypeAdapterFactory INTEGER_FACTORY = newPairFactory(Integer.TYPE, Integer.class, INTEGER);
    public static final TypeAdapter<AtomicInteger> ATOMIC_INTEGER = new AtomicIntegerTypeAdapter().nullSafe();
    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER);
    public static final TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN = new AtomicBooleanTypeAdapter().nullSafe();
    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN);
    public static final TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY = new AtomicIntegerArrayAdapterUnnamed().nullSafe();
    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY);
    /**
     * These three number adapters get no factory in this class, so they apply only where they are
     * used directly.
     */
    public static final TypeAdapter<Number> PRIMARY_NUMBER = new NumberTypeAdapter2();
    public static final TypeAdapter<Number> SECONDARY_NUMBER = new SecondaryNumberTypeAdapter();
    public static final TypeAdapter<Number> TERTIARY_NUMBER = new TertiaryNumberTypeAdapter();
    public static final TypeAdapter<Number> NUMBER = new AnyNumberTypeAdapter();
    /**
     * The exact-class factory matches fields declared as Number itself, not its subclasses such as
     * Integer.
     */
    public static final TypeAdapterFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER);
    public static final TypeAdapter<Character> CHARACTER = new CharacterTypeAdapter();
    public static final TypeAdapterFactory CHARACTER_FACTORY = newPairFactory(Character.TYPE, Character.class, CHARACTER);
    public static final TypeAdapter<String> STRING = new StringTypeAdapter();
    /**
     * BigDecimal and BigInteger adapters get no factory here.
     */
    public static final TypeAdapter<BigDecimal> BIG_DECIMAL = new BigDecimalTypeAdapter();
    public static final TypeAdapter<BigInteger> BIG_INTEGER = new BigIntegerTypeAdapter();
    public static final TypeAdapterFactory STRING_FACTORY = newFactory(String.class, STRING);
    public static final TypeAdapter<StringBuilder> STRING_BUILDER = new StringBuilderTypeAdapter();
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER);
    public static final TypeAdapter<StringBuffer> STRING_BUFFER = new StringBufferTypeAdapter();
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER);
    public static final TypeAdapter<URL> URL = new UrlTypeAdapter();
    public static final TypeAdapterFactory URL_FACTORY = newFactory(URL.class, URL);
    public static final TypeAdapter<URI> URI = new UriTypeAdapter();
    public static final TypeAdapterFactory URI_FACTORY = newFactory(URI.class, URI);
    public static final TypeAdapter<InetAddress> INET_ADDRESS = new InetAddressTypeAdapter();
    /**
     * The hierarchy factory also serves subclasses such as Inet4Address, not just fields typed
     * InetAddress.
     */
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY = newHierarchyFactory(InetAddress.class, INET_ADDRESS);
    public static final TypeAdapter<UUID> UUID = new UuidTypeAdapter();
    public static final TypeAdapterFactory UUID_FACTORY = newFactory(UUID.class, UUID);
    public static final TypeAdapter<Currency> CURRENCY = new CurrencyTypeAdapter().nullSafe();
    public static final TypeAdapterFactory CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY);
    public static final TypeAdapterFactory STANDALONE_FACTORY = new StandaloneAdapterFactory();
    public static final TypeAdapter<Calendar> CALENDAR = new CalendarTypeAdapter();
    /**
     * Both the Calendar base and GregorianCalendar map to the same adapter.
     */
    public static final TypeAdapterFactory CALENDAR_FACTORY = newSubtypeFactory(Calendar.class, GregorianCalendar.class, CALENDAR);
    public static final TypeAdapter<Locale> LOCALE = new LocaleTypeAdapter();
    public static final TypeAdapterFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE);
    public static final TypeAdapter<JsonElement> JSON_ELEMENT = new JsonElementTypeAdapter();
    /**
     * The hierarchy factory lets JsonObject, JsonArray and other JsonElement subclasses share one
     * adapter.
     */
    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY = newHierarchyFactory(JsonElement.class, JSON_ELEMENT);
    public static final TypeAdapterFactory ENUM_FACTORY = new EnumAdapterFactory();

    /**
     * Builds both name maps once in the constructor. Reads and writes then only do map lookups.
     */
    static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
        public final Map<String, T> nameToConstant = new HashMap();
        public final Map<T, String> constantToName = new HashMap();

        public EnumTypeAdapter(Class<T> classOfT) {
            try {
                T[] constants = classOfT.getEnumConstants();
                int constantCount = constants.length;
                for (int index = 0; index < constantCount; index++) {
                    T constant = constants[index];
                    String name = constant.name();
                    // Enum constants are public static fields named by name(), so getField finds
                    // each one. The NoSuchFieldException catch below turns a failed lookup into an
                    // AssertionError.
                    JsonFieldName annotation = classOfT.getField(name).getAnnotation(JsonFieldName.class);
                    if (annotation != null) {
                        name = annotation.value();
                        String[] alternates = annotation.alternate();
                        int alternateCount = alternates.length;
                        for (int alternateIndex = 0; alternateIndex < alternateCount; alternateIndex++) {
                            // Alternate names are added only for reading. Writing always uses the
                            // annotation value. If two constants share a name, the later put wins.
                            this.nameToConstant.put(alternates[alternateIndex], constant);
                        }
                    }
                    // Example: a constant annotated with value "red" and alternate "r" reads from
                    // "red" or "r" and writes as "red".
                    this.nameToConstant.put(name, constant);
                    this.constantToName.put(constant, name);
                }
            } catch (NoSuchFieldException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void write(JsonOut out, T value) throws IOException {
            // A null value, or one missing from the map, is written through out.value(null).
            out.value(value == null ? null : this.constantToName.get(value));
        }

        @Override
        public T read(JsonIn in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // An unknown name returns null rather than throwing.
            return this.nameToConstant.get(in.nextString());
        }
    }

    /**
     * Binds the adapter to the given type token through TypeMatchingAdapterFactory.
     */
    public static <TT> TypeAdapterFactory newTypeFactory(final ListCallbackBase<TT> type, final TypeAdapter<TT> typeAdapter) {
        return new TypeMatchingAdapterFactory(type, typeAdapter);
    }

    /**
     * Binds the adapter to a base class and one chosen subclass, as used for Calendar above.
     */
    public static <TT> TypeAdapterFactory newSubtypeFactory(final Class<TT> type, final Class<? extends TT> clazz, final TypeAdapter<? super TT> typeAdapter) {
        return new SubtypeAdapterFactory(type, clazz, typeAdapter);
    }

    /**
     * Matches only the exact class given.
     */
    public static <TT> TypeAdapterFactory newFactory(final Class<TT> type, final TypeAdapter<TT> typeAdapter) {
        return new ClassAdapterFactory(type, typeAdapter);
    }

    /**
     * Matches either of two classes, such as a primitive type and its wrapper.
     */
    public static <TT> TypeAdapterFactory newPairFactory(final Class<TT> type, final Class<TT> clazz2, final TypeAdapter<? super TT> typeAdapter) {
        return new PairedClassAdapterFactory(type, clazz2, typeAdapter);
    }

    /**
     * Matches the class and every subtype of it.
     */
    public static <T1> TypeAdapterFactory newHierarchyFactory(final Class<T1> clazz, final TypeAdapter<T1> typeAdapter) {
        return new HierarchyAdapterFactory(clazz, typeAdapter);
    }
}
