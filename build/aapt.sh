#!/usr/bin/env bash
# Android resource step of the Maven build (initialize phase): unpacks the AARs that Maven lists
# (their classes go on the class path), compiles res/ with Debian's aapt into the R classes (the
# app's and one per library package, with the app's final ids) and the resources apk that
# Robolectric loads, from a manifest with the Firebase component registrars merged in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target A=target/aars APP=brinoria.tamil.god.sivapuranam
mkdir -p $A $T/classes $T/test-classes $T/r-txt $T/generated-sources/r $T/test-classes/com/android/tools

unpack() { # aar list, classes folder
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    d=$A/$(basename "$aar" .aar)
    [ -z "$aar" ] || [ -e "$2/.${d##*/}" ] && continue
    if [ ! -e "$d/.done" ]; then
      rm -rf "$d" && unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then # what aapt v1 refuses in newer AARs
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.done"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
    touch "$2/.${d##*/}"
  done
}
unpack $T/aars-main.txt $T/classes
unpack $T/aars-test.txt $T/test-classes

res=()
for d in $A/*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done
meta=$(grep -oh 'com.google.firebase.components:[A-Za-z0-9_.]*' $A/*/AndroidManifest.xml | sort -u |
  sed 's#.*#            <meta-data android:name="&" android:value="com.google.firebase.components.ComponentRegistrar"/>#')
awk -v meta="$meta" '/<\/application>/ { print "        <service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">"; print meta; print "        </service>" } { print }' \
  src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --output-text-symbols $T/r-txt -F $T/resources.apk

for d in $A/*/; do # library R classes: the library's own symbols, with the app's ids
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" = "$APP" ] || [ -e "$T/generated-sources/r/${pkg//.//}/R.java" ] && continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" 'NR == FNR { want[$2 " " $3] = 1; next }
    want[$2 " " $3] { t = $2; v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      body[t] = body[t] "    public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (t in body) print "  public static final class " t " {\n" body[t] "  }"
      print "}" }' "$d/R.txt" $T/r-txt/R.txt > "$T/generated-sources/r/${pkg//.//}/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=$APP
PROPS
