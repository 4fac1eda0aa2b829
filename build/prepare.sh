#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class paths, compiles the app's resources
# with the AARs' ones through Debian's aapt into R classes and the resource APK Robolectric loads, and builds the
# Cloud DB native stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-unpacked $T/generated-sources/r $T/native $T/tmp

extract() { # $1 = zip, $2 = directory
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath -m "$OLDPWD/$1")"); fi
}

unpack() { # $1 = aar, $2 = class output directory
  local name; name=$(basename "$1" .aar)
  local dir=$T/aar-unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$1" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; extract "$1" "$dir"
    if [ "$name" = io.github.scwang90.refresh-layout-kernel ]; then
      "$JAVA_HOME/bin/java" -cp "$(echo $T/tools/*.jar | tr ' ' :)" build/Jetify.java "$dir/classes.jar" "$2"
    elif [ -f "$dir/classes.jar" ]; then
      extract "$dir/classes.jar" "$2"
    fi
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$2"; done
    # aapt v1 rejects a format on a framework attribute inside <declare-styleable>, the <id> tag and
    # android:lStar, which its framework (API 29) lacks
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<id name=/<item type="id" name=/g' {} +
      find "$dir/res" -name '*.xml' -exec perl -pi -e 's/\s(android:)?lStar="[^"]*"//g; s/<attr name="android:lStar"\/>//g' {} +
    fi
    touch "$dir/.done"
  fi
}

for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

# Resources: the app's first, each AAR's as an overlay; R for the app, for every library package with resources,
# and for the app's own library packages that read the app's resources.
res_args=(-S src/main/res)
packages=(com.solvanix.utils com.solvanix.view)
for a in $T/aar/main/*.aar; do
  dir=$T/aar-unpacked/$(basename "$a" .aar)
  if [ -d "$dir/res" ] || [ -f "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
# aapt's comments make each R.java about 2 MB
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

# Robolectric reads these from the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.solvanix.wallpaper
EOF

# The Cloud DB SDK's native library, as a stand-in that hands each call to the Java stand-in
if compgen -G "stubs/native/*.c" >/dev/null; then
  gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o $T/native/libnaturalbase_cloud_jni.so stubs/native/*.c
fi

# The web hosts' stand-in (stubs/java/com/solvanix/stubserver): a hosts file that points the names in
# stubs/server/hostnames at a loopback address of this target's own (runs from other copies of the repo keep out of
# its way), and a key store with a certificate for those names; the test JVM gets both through surefire's argLine.
S=$T/stubserver; mkdir -p $S
names=$(grep -v '^#' stubs/server/hostnames)
[ -f $S/address ] || echo "127.$((RANDOM % 254 + 1)).$((RANDOM % 256)).$((RANDOM % 254 + 1))" > $S/address
{ echo "127.0.0.1 localhost"; echo "127.0.0.1 $HOSTNAME"; for n in $names; do echo "$(cat $S/address) $n"; done; } > $S/hosts
if [ ! -f $S/server.p12 ] || [ stubs/server/hostnames -nt $S/server.p12 ]; then
  rm -f $S/server.p12
  "$JAVA_HOME/bin/keytool" -genkeypair -noprompt -keystore $S/server.p12 -storetype PKCS12 -storepass changeit \
    -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubserver \
    -ext "SAN=$(printf 'dns:%s,' $names | sed 's/,$//')"
fi

# The compile class path, for checking single files by hand
{ printf '%s' "$PWD/$T/classes"; tr ':' '\n' < $T/dependency-classpath.txt | grep '\.jar$' | sed 's/^/:/' | tr -d '\n'; } > $T/classpath.txt
